// Stand-in for ViaVersion's protocol pipeline (a library no registry serves); it translates nothing.
package com.viaversion.viaversion.protocol;

import com.viaversion.viaversion.connection.UserConnectionImpl;

public class ProtocolPipelineImpl {
    public ProtocolPipelineImpl(UserConnectionImpl connection) {
    }
}
