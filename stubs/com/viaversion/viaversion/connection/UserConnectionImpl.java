// Stand-in for ViaVersion's user connection (a library no registry serves); it translates nothing.
package com.viaversion.viaversion.connection;

import io.netty.channel.Channel;

public class UserConnectionImpl {
    public UserConnectionImpl(Channel channel, boolean clientSide) {
    }
}
