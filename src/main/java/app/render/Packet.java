package app.render;

import java.io.IOException;

public interface Packet<T extends PacketListener> {
   void read(PacketBuffer buffer) throws IOException;

   void write(PacketBuffer buffer) throws IOException;

   void handle(T listener);
}
