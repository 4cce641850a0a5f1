package app.render;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * Tracks the current pick-id stack attached to a BufferBuilder and handles
 * writing block-id / metadata data into vertex buffers (including optional
 * tangent/bitangent generation).
 */
public class PickStack {
   long[] idStack;
   int stackTop;
   int stride;
   int normalOffset;
   int secondUvOffset;
   int dataOffset;
   boolean hasNormals;
   boolean normalsActive;
   boolean hasSecondUv;
   boolean hasExtraData;

   public PickStack() {
      // Slot 0 is a base entry of 0, so vertices written with nothing pushed get pick id 0. Ten
      // slots allow at most nine pushes outstanding at once.
      this.idStack = new long[10];
      this.stackTop = 0;
      this.idStack[this.stackTop] = 0L;
   }

   /**
    * Attaches a fresh {@link PickStack} instance to the given BufferBuilder.
    *
    * @param bb   The BufferBuilder to attach the PickStack to.
    */
   public static void attachState(BufferBuilder bb) {
      // Replaces any existing stack and drops ids still pushed on it. The format fields stay unset
      // until readFormat runs.
      bb.pickStack = new PickStack();
   }

   /**
    * Pushes a 64-bit packed ID onto this stack, used for pick identification.
    *
    * @param id  The packed ID to push.
    */
   public void push(long id) {
      // Incrementing before the write means slot 0 is never overwritten. Every push must be
      // matched by exactly one pop.
      this.stackTop++;
      this.idStack[this.stackTop] = id;
   }

   /**
    * Pops the current ID off this stack, clearing the entry to 0.
    */
   public void pop() {
      // Zeroing the slot leaves no stale id above the top. A pop must follow a matching push;
      // popping at the base would leave the top at -1.
      this.idStack[this.stackTop] = 0L;
      this.stackTop--;
   }

   /**
    * Pushes a pick ID derived from a block state onto the BufferBuilder's
    * PickStack. The lower 32 bits hold the render type and the mapped block
    * id, the next 16 bits hold the metadata.
    *
    * @param state  The BlockState to derive the ID from.
    * @param pos    The block position (unused).
    * @param world  The IBlockAccess (unused).
    * @param bb     The BufferBuilder whose PickStack to push onto.
    */
   public static void pushPickId(BlockState state, BlockPos pos, IBlockAccess world, BufferBuilder bb) {
      int blockId;
      int meta;

      Block block = state.getBlock();

      // States that carry their own id and metadata are read directly; other states go through the
      // Block lookups.
      if (state instanceof AbstractBlockState abs) {
         blockId = abs.getBlockId();
         meta = abs.getMetadata();
      } else {
         blockId = Block.getIdFromBlock(block);
         meta = block.getMetaFromState(state);
      }

      int idLow = BlockIdMap.getMappedId(blockId, meta);

      // Pick ID: render type in upper half, mapped block id in lower half
      int idHigh = ((block.getRenderType(state).ordinal() & 0xFFFF) << 16)
              + (idLow & 0xFFFF);

      // lower 32 = ID, next 16 = metadata
      long packed = ((long) (meta & 0xFFFF) << 32) + idHigh;

      // Example: render type ordinal 3, mapped id 0x0102 and meta 5 give idHigh 0x00030102 and
      // packed 0x0000000500030102. idHigh is an int, so an ordinal of 0x8000 or more would make it
      // negative, and sign extension would then set bits 32 to 63 too.
      bb.pickStack.push(packed);
   }

   public static void popPickId(BufferBuilder bb) {
      bb.pickStack.pop();
   }

   /**
    * Pops, then returns result unchanged so a boolean call can be wrapped in one expression.
    */
   public static boolean popPickIdAndReturn(boolean result, BufferBuilder bb) {
      bb.pickStack.pop();
      return result;
   }

   /**
    * Reads the BufferBuilder's vertex format to determine the stride,
    * normal offset and UV offset positions (in ints).
    */
   public static void readFormat(BufferBuilder bb) {
      PickStack ps = bb.pickStack;
      VertexFormat fmt = bb.getVertexFormat();
      // Format sizes are in bytes and these fields count ints, so the 56-byte layouts give a
      // stride of 14.
      ps.stride = fmt.getSize() / 4;
      ps.hasNormals = fmt.hasNormal();
      ps.normalsActive = ps.hasNormals;
      ps.hasSecondUv = fmt.hasUvOffset(0);
      // An absent element leaves offset 0, which is the first int of the vertex.
      ps.normalOffset = ps.hasNormals ? fmt.getNormalOffset() / 4 : 0;
      ps.secondUvOffset = ps.hasSecondUv ? fmt.getUvOffsetById(0) / 4 : 0;
      // Always int 8, the mid-UV field, whatever the format.
      ps.dataOffset = 8;
   }

   public static void readFormatOnFirst(BufferBuilder bb) {
      // Only at the first vertex, so the format is read once per batch and later vertices reuse
      // the cached offsets. The format must not change after that.
      if (bb.vertexCount == 0) {
         PickStack.readFormat(bb);
      }

   }

   /**
    * Writes the current pick ID into the pick ID field of the last vertex in
    * the buffer. Only for the 14-int stride; when a quad has just been
    * completed, its tangents are computed first.
    *
    * @param bb  The BufferBuilder to write into.
    */
   public static void writePickIdToBuffer(BufferBuilder bb) {
      PickStack ps = bb.pickStack;
      // Other strides have no pick id field, so nothing is written for them.
      if (ps.stride == VertexFormats.TANGENT_STRIDE) {
         // Draw mode 7 is GL_QUADS, and a count divisible by 4 means this vertex closed a quad.
         // vertexCount must already include the new vertex; at 0 the offset would fall before the
         // buffer start.
         if (bb.drawMode == 7 && bb.vertexCount % 4 == 0) {
            bb.pickStack.computeTangents(bb, bb.getIntBufferPosition() - 4 * ps.stride);
         }

         long pid = bb.pickStack.idStack[bb.pickStack.stackTop];
         // The position minus one stride is the start of the vertex just written.
         int offset = bb.getIntBufferPosition() - VertexFormats.TANGENT_STRIDE;
         // The low int at int 12 holds render type and mapped id, and the high int at int 13 holds
         // metadata. computeTangents never writes these two ints, so the tangent step above cannot
         // disturb them.
         bb.rawIntBuffer.put(offset + VertexFormats.SECOND_UV_OFFSET, (int) pid);
         bb.rawIntBuffer.put(offset + VertexFormats.SECOND_UV_OFFSET + 1, (int) (pid >> 32));
      }

   }

   /**
    * Writes the current pick ID into every 14-int vertex entry of the given
    * int array, at the pick ID offset.
    *
    * @param bb     The BufferBuilder to read pick ID from.
    * @param aint1  The vertex array to write into.
    */
   public static void writePickIdsToArray(BufferBuilder bb, int[] aint1) {
      // stride may not be set yet for an empty buffer, so read the format before checking it.
      if (bb.vertexCount == 0) {
         readFormat(bb);
      }

      PickStack ps = bb.pickStack;
      if (ps.stride == VertexFormats.TANGENT_STRIDE) {
         long pid = bb.pickStack.idStack[bb.pickStack.stackTop];

         // Starts at int 12 of the first vertex. The i + 1 bound stops a trailing partial vertex
         // from overflowing the array. Every vertex gets the current top id, replacing what the
         // array held.
         for (int i = VertexFormats.SECOND_UV_OFFSET; i + 1 < aint1.length; i += VertexFormats.TANGENT_STRIDE) {
            aint1[i] = (int) pid;
            aint1[i + 1] = (int) (pid >> 32);
         }
      }

   }

   /**
    * Computes tangents for a just completed quad.
    * Runs when the vertexCount is a multiple of 4 (a quad was just completed)
    * and writes the computed values into all four vertices.
    *
    * @param bb  The BufferBuilder that just emitted a vertex.
    */
   public static void computeTangentOnEmit(BufferBuilder bb) {
      PickStack ps = bb.pickStack;
      // Same quad test as in writePickIdToBuffer; calling both for one vertex computes the quad
      // twice.
      if (ps.stride == VertexFormats.TANGENT_STRIDE
              && bb.drawMode == 7
              && bb.vertexCount % 4 == 0) {
         bb.pickStack.computeTangents(bb, bb.getIntBufferPosition() - 4 * ps.stride);
      }

   }

   /**
    * Computes the face normal, tangent and bitangent sign for a quad at the
    * given int offset in the vertex buffer, and stores them together with
    * the quad's average UV in all four vertices.
    *
    * @param bb      The BufferBuilder containing the quad.
    * @param offset  Int offset of the first vertex in the quad.
    */
   public void computeTangents(BufferBuilder bb, int offset) {
      // Reads use stride and secondUvOffset from the last readFormat, so it must have run for this
      // buffer's format. secondUvOffset is the format's texture UV, not
      // VertexFormats.SECOND_UV_OFFSET, which is the pick id field.
      FloatBuffer vf = bb.rawFloatBuffer;
      IntBuffer vi = bb.rawIntBuffer;
      bb.getIntBufferPosition();
      float x0 = vf.get(offset + 0 * this.stride + 0);
      float y0 = vf.get(offset + 0 * this.stride + 1);
      float z0 = vf.get(offset + 0 * this.stride + 2);
      float u0 = vf.get(offset + 0 * this.stride + this.secondUvOffset + 0);
      float v0 = vf.get(offset + 0 * this.stride + this.secondUvOffset + 1);
      float x1 = vf.get(offset + 1 * this.stride + 0);
      float y1 = vf.get(offset + 1 * this.stride + 1);
      float z1 = vf.get(offset + 1 * this.stride + 2);
      float u1 = vf.get(offset + 1 * this.stride + this.secondUvOffset + 0);
      float v1 = vf.get(offset + 1 * this.stride + this.secondUvOffset + 1);
      float x2 = vf.get(offset + 2 * this.stride + 0);
      float y2 = vf.get(offset + 2 * this.stride + 1);
      float z2 = vf.get(offset + 2 * this.stride + 2);
      float u2 = vf.get(offset + 2 * this.stride + this.secondUvOffset + 0);
      float v2 = vf.get(offset + 2 * this.stride + this.secondUvOffset + 1);
      float x3 = vf.get(offset + 3 * this.stride + 0);
      float y3 = vf.get(offset + 3 * this.stride + 1);
      float z3 = vf.get(offset + 3 * this.stride + 2);
      float u3 = vf.get(offset + 3 * this.stride + this.secondUvOffset + 0);
      float v3 = vf.get(offset + 3 * this.stride + this.secondUvOffset + 1);
      // The normal is the cross product of the diagonals p2-p0 and p3-p1, so all four corners
      // contribute.
      float vw1 = x2 - x0;
      float vv1 = y2 - y0;
      float vu1 = z2 - z0;
      float vw2 = x3 - x1;
      float vv2 = y3 - y1;
      float vu2 = z3 - z1;
      float px = vv1 * vu2 - vv2 * vu1;
      float py = vu1 * vw2 - vu2 * vw1;
      float pz = vw1 * vv2 - vw2 * vv1;
      float pLen = px * px + py * py + pz * pz;
      // A degenerate quad keeps a zero vector instead of dividing by zero.
      if (pLen != 0.0D)
         pLen = (float) (1.0D / Math.sqrt(pLen));
      else
         pLen = 1.0F;
      px *= pLen;
      py *= pLen;
      pz *= pLen;
      // Tangent and bitangent come from edges p1-p0 and p2-p0 and their UV deltas by solving the
      // 2x2 UV system.
      vw1 = x1 - x0;
      vv1 = y1 - y0;
      vu1 = z1 - z0;
      vw2 = u1 - u0;
      vv2 = v1 - v0;
      float ux = x2 - x0;
      float uy = y2 - y0;
      float uz = z2 - z0;
      float vu3 = u2 - u0;
      float vv3 = v2 - v0;
      // T and B are normalised below, so only the sign of det matters. A zero determinant is
      // replaced by 1 to avoid dividing by zero.
      float det = vw2 * vv3 - vv2 * vu3;
      if (det != 0.0F)
         det = 1.0F / det;
      else
         det = 1.0F;
      float tx = (vv3 * vw1 - vv2 * ux) * det;
      float ty = (vv3 * vv1 - vv2 * uy) * det;
      float tz = (vv3 * vu1 - vv2 * uz) * det;
      float bx = (vw2 * ux - vu3 * vw1) * det;
      float by = (vw2 * uy - vu3 * vv1) * det;
      float bz = (vw2 * uz - vu3 * vu1) * det;
      pLen = tx * tx + ty * ty + tz * tz;
      if (pLen != 0.0D)
         pLen = (float) (1.0D / Math.sqrt(pLen));
      else
         pLen = 1.0F;
      tx *= pLen;
      ty *= pLen;
      tz *= pLen;
      pLen = bx * bx + by * by + bz * bz;
      if (pLen != 0.0D)
         pLen = (float) (1.0D / Math.sqrt(pLen));
      else
         pLen = 1.0F;
      bx *= pLen;
      by *= pLen;
      bz *= pLen;
      // Handedness is the sign of B · (T × N); a zero result counts as +1.
      det = bx * (pz * ty - py * tz) + by * (px * tz - pz * tx) + bz * (py * tx - px * ty);
      if (det < 0.0F) {
         det = -1.0F;
      } else {
         det = 1.0F;
      }

      // Each component is scaled to a signed byte: x in bits 0-7, y in 8-15, z in 16-23, and the
      // padding byte is written as 0. Example: normal (0, -1, 0) gives -127 & 255 = 0x81, so the
      // int is 0x00008100.
      int normalInt = ((int) (pz * 127.0F) & 255) << 16
              | ((int) (py * 127.0F) & 255) << 8
              | ((int) (px * 127.0F) & 255);
      // this.normalOffset is the format's own normal field, not VertexFormats.NORMAL_OFFSET, which
      // is the tangent field at int 10.
      vi.put(offset + 0 * this.stride + this.normalOffset, normalInt);
      vi.put(offset + 1 * this.stride + this.normalOffset, normalInt);
      vi.put(offset + 2 * this.stride + this.normalOffset, normalInt);
      vi.put(offset + 3 * this.stride + this.normalOffset, normalInt);
      // Shorts are scaled by 32767, with x and y in one int and z and the handedness sign in the
      // next. Example: tangent (1, 0, 0) with sign -1 gives 0x00007FFF and 0x80010000.
      int tanXY = ((int) (tx * 32767.0F) & 65535)
              | ((int) (ty * 32767.0F) & 65535) << 16;
      int tanZW = ((int) (tz * 32767.0F) & 65535)
              | ((int) (det * 32767.0F) & 65535) << 16;
      vi.put(offset + 0 * this.stride + VertexFormats.NORMAL_OFFSET, tanXY);
      vi.put(offset + 0 * this.stride + VertexFormats.NORMAL_OFFSET + 1, tanZW);
      vi.put(offset + 1 * this.stride + VertexFormats.NORMAL_OFFSET, tanXY);
      vi.put(offset + 1 * this.stride + VertexFormats.NORMAL_OFFSET + 1, tanZW);
      vi.put(offset + 2 * this.stride + VertexFormats.NORMAL_OFFSET, tanXY);
      vi.put(offset + 2 * this.stride + VertexFormats.NORMAL_OFFSET + 1, tanZW);
      vi.put(offset + 3 * this.stride + VertexFormats.NORMAL_OFFSET, tanXY);
      vi.put(offset + 3 * this.stride + VertexFormats.NORMAL_OFFSET + 1, tanZW);
      // store the quad's average UV in the mid-UV field of each vertex
      u0 = (u0 + u1 + u2 + u3) / 4.0F;
      v0 = (v0 + v1 + v2 + v3) / 4.0F;
      vf.put(offset + 0 * this.stride + VertexFormats.UV_OFFSET, u0);
      vf.put(offset + 0 * this.stride + VertexFormats.UV_OFFSET + 1, v0);
      vf.put(offset + 1 * this.stride + VertexFormats.UV_OFFSET, u0);
      vf.put(offset + 1 * this.stride + VertexFormats.UV_OFFSET + 1, v0);
      vf.put(offset + 2 * this.stride + VertexFormats.UV_OFFSET, u0);
      vf.put(offset + 2 * this.stride + VertexFormats.UV_OFFSET + 1, v0);
      vf.put(offset + 3 * this.stride + VertexFormats.UV_OFFSET, u0);
      vf.put(offset + 3 * this.stride + VertexFormats.UV_OFFSET + 1, v0);
   }

   /**
    * Computes tangents for an entire vertex buffer of quads when the
    * vertex format has normals.
    *
    * @param bb  The BufferBuilder to compute tangents for.
    */
   public static void generateTangents(BufferBuilder bb) {
      VertexFormat fmt = bb.getVertexFormat();
      // Works on whole quad buffers only; a count not divisible by 4 skips the whole pass.
      if (fmt.hasNormal()
              && bb.drawMode == 7
              && bb.vertexCount % 4 == 0) {
         PickStack ps = bb.pickStack;
         // Refreshes the offsets from the current format, since computeTangents relies on them.
         readFormat(bb);
         // Example: 8 vertices at stride 14 give 112 ints, so the quads start at ints 0 and 56.
         int count = bb.vertexCount * ps.stride;

         for (int i = 0; i < count; i += 4 * ps.stride) {
            ps.computeTangents(bb, i);
         }
      }

   }

   /**
    * Draws a vertex buffer. For the 56-byte format, the mid-UV, tangent and
    * pick ID attributes are bound around the draw call.
    *
    * @param glMode  The OpenGL draw mode (GL11.GL_TRIANGLES etc.).
    * @param first   The starting vertex index.
    * @param count   The vertex count.
    * @param bb      The BufferBuilder to draw from.
    */
   public static void drawWithAttributes(int glMode, int first, int count, BufferBuilder bb) {
      // An empty draw skips both the attribute setup and glDrawArrays.
      if (count != 0) {
         int tanStride = bb.getVertexFormat().getSize();
         // Only the 56-byte layouts have the mid-UV, tangent and pick id fields, at bytes 32, 40
         // and 48. These match ints 8, 10 and 12 in VertexFormats.
         if (tanStride == 56) {
            ByteBuffer buf = bb.getByteBuffer();
            // LWJGL takes the pointer from the buffer's current position, so each position must be
            // set before its call.
            buf.position(32);
            GL20.glVertexAttribPointer(Hooks.midTexCoordAttrib, 2, GL11.GL_FLOAT, false, tanStride, buf);
            buf.position(40);
            // Not normalised, so the shader receives the raw -32767..32767 values.
            GL20.glVertexAttribPointer(Hooks.tangentAttrib, 4, GL11.GL_SHORT, false, tanStride, buf);
            buf.position(48);
            // Three shorts read 6 of the 8 pick id bytes; the last two are not sent.
            GL20.glVertexAttribPointer(Hooks.pickIdAttrib, 3, GL11.GL_SHORT, false, tanStride, buf);
            // Restores position 0 so other users of the buffer start at the vertex data.
            buf.position(0);
            GL20.glEnableVertexAttribArray(Hooks.midTexCoordAttrib);
            GL20.glEnableVertexAttribArray(Hooks.tangentAttrib);
            GL20.glEnableVertexAttribArray(Hooks.pickIdAttrib);
            GL11.glDrawArrays(glMode, first, count);
            // Disabled after the draw so later draws with other formats do not read these arrays.
            GL20.glDisableVertexAttribArray(Hooks.midTexCoordAttrib);
            GL20.glDisableVertexAttribArray(Hooks.tangentAttrib);
            GL20.glDisableVertexAttribArray(Hooks.pickIdAttrib);
         } else {
            GL11.glDrawArrays(glMode, first, count);
         }
      }
   }
}
