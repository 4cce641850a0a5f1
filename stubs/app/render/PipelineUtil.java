// Stand-in for the game's PipelineUtil (host class missing from the first commit).
package app.render;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelPipeline;

public class PipelineUtil {
    public static void insertHandler(ChannelPipeline pipeline, String base, String name, ChannelHandler handler) {
        pipeline.addBefore(base, name, handler);
    }
}
