/*
 * Turns the player's RopeSimulation into a box-shaped strip of 16 segments, written to the shared
 * BufferBuilder and then uploaded. For each segment, transformSegment pushes a matrix built from
 * the simulated node offset, sneaking and capeLayer's sway. The quad helpers then map local corner
 * points through two matrices: the previous segment's for points at y = i * 0.06 and the current
 * one's for y = (i + 1) * 0.06, so neighbouring segments share an edge. The top cap is added only
 * for the first segment and the end cap only for the last.
 */
package app.render;

public class RopeRenderer {
	
	public void render(CapeLayer capeLayer, ClientPlayerEntity player, float partialTicks) {
		BufferBuilder b = BufferHolder.getShared().getBuffer();
		b.begin(7, DefaultVertexFormats.POSITION_TEX_NORMAL);
		MatrixStack matrixStack = new MatrixStack();
		
		// Each renderSegment pushes and the loop's pop undoes it, so every segment's transform
		// starts from this same base matrix instead of stacking on the previous segment.
		matrixStack.push();
		
		// Holds the previous segment's matrix; on the first pass it is set to segment 0's own, so
		// that segment's side quads use one matrix for both edges.
		Matrix4f lastPeek = null;
		// Each segment is 0.06 units tall, so 16 segments span y 0 to 0.96; the helpers' texture
		// steps also divide by 16.
		int backPanelSize = 16;
		
		for (int i = 0; i < backPanelSize; i++) {
			this.renderSegment(capeLayer, matrixStack, player, partialTicks, i);
			
			if (lastPeek == null) lastPeek = matrixStack.peek().getMatrix();
			
			if (i == 0) {
				addTopQuad(b, matrixStack.peek().getMatrix(), lastPeek, 0.3F, 0.0F, 0.0F, -0.3F, 0.0F, -0.06F, i);
			}
			
			if (i == backPanelSize - 1) {
				addInnerQuad(b, matrixStack.peek().getMatrix(), matrixStack.peek().getMatrix(), 0.3F, (i + 1) * 0.06F, 0.0F, -0.3F, (i + 1) * 0.06F, -0.06F, i);
			}
			
			// Back and front walls lie at x = -0.3 and x = 0.3 and run z 0 to -0.06; left and
			// right walls lie at z = -0.06 and z = 0 and run x -0.3 to 0.3.
			addSideQuadBack(b, matrixStack.peek().getMatrix(), lastPeek, -0.3F, (i + 1) * 0.06F, 0.0F, -0.3F, i * 0.06F, -0.06F, i);
			addSideQuadFront(b, matrixStack.peek().getMatrix(), lastPeek, 0.3F, (i + 1) * 0.06F, 0.0F, 0.3F, i * 0.06F, -0.06F, i);
			addSideQuadLeft(b, matrixStack.peek().getMatrix(), lastPeek, 0.3F, (i + 1) * 0.06F, -0.06F, -0.3F, i * 0.06F, -0.06F, i);
			// addSideQuadRight pairs its first y value with its second matrix, so the matrices are
			// passed reversed to keep y = (i + 1) * 0.06 on the current segment's matrix.
			addSideQuadRight(b, lastPeek, matrixStack.peek().getMatrix(), 0.3F, (i + 1) * 0.06F, 0.0F, -0.3F, i * 0.06F, 0.0F, i);
			
			lastPeek = matrixStack.peek().getMatrix();
			
			matrixStack.pop();
		}
		
		BufferHolder.getShared().upload();
	}
	
	void renderSegment(CapeLayer capeLayer, MatrixStack matrixStack, ClientPlayerEntity player, float partialTicks, int segment) {
		this.transformSegment(capeLayer, matrixStack, player, partialTicks, segment);
	}
	
	private void transformSegment(CapeLayer capeLayer, MatrixStack matrixStack, ClientPlayerEntity player, float partialTicks, int segment) {
		RopeSimulation capeSimulation = player.getTailData();
		
		matrixStack.push();
		float offset = 0.0625F;
		matrixStack.translate(0, 0.0, 2 * offset);
		
		// Horizontal offset of this node from the head node, never positive
		float dx = capeSimulation.nodes.get(segment).lerpX(partialTicks) - capeSimulation.nodes.get(0).lerpX(partialTicks);
		if (dx > 0) { dx = 0; }
		
		// Subtracting the segment index makes dy 0 when that node hangs exactly segment units
		// below node 0.
		float dy = capeSimulation.nodes.get(0).lerpY(partialTicks) - segment - capeSimulation.nodes.get(segment).lerpY(partialTicks);
		float rotation = 0;
		
		// Example: dx = -1 and dy = -1 give atan2 = -3π/4, so rotation = 3π/4, then π - 3π/4 =
		// π/4, which is 45 degrees after conversion and 90 after doubling. Any dy of 0 or more
		// with dx at or below 0 gives a result of 0 or less, clamped to 0, so there is no bend.
		rotation = (float) -Math.atan2(dy, dx);
		rotation = Math.max(rotation, 0);
		
		if (rotation != 0) {
			rotation = (float) (Math.PI - rotation);
		}
		
		rotation *= 57.2958F;
		rotation *= 2;
		
		// Extra tilt and lift while sneaking
		float rotationY = 0;
		
		if (player.isSneaking()) {
			rotationY = 25;
			matrixStack.translate(0, 0.15F, 0);
		}
		
		float capeSway = capeLayer.computeCapeSway(segment);
		
		// The tilt about X is 6 degrees, plus 25 while sneaking, plus this segment's sway.
		float baseRotY = 6;
		matrixStack.rotate(Vector3f2.X.toQuaternion(baseRotY + rotationY + capeSway));
		matrixStack.rotate(Vector3f2.Z.toQuaternion(0));
		matrixStack.rotate(Vector3f2.Y.toQuaternion(180.0F));
		
		// Translate vector to next position for connecting two quad.
		
		matrixStack.translate(0, dy / 16, dx / 16);
		// These steps turn the segment by -rotation about an X axis through (0, 0.03 + segment /
		// 16, -0.03), so segment 4 pivots at y 0.28; translating back keeps that pivot fixed.
		matrixStack.translate(0, 0.03, -0.03);
		matrixStack.translate(0, segment * 1F / 16, 0);
		matrixStack.rotate(Vector3f2.X.toQuaternion(-rotation));
		matrixStack.translate(0, -segment * 1F / 16, 0);
		matrixStack.translate(0, -0.03, 0.03);
	}
	
	/**
	 * Sorts the x and y ends; the matrix swap keeps v12 transformed by v1 and v22 by v2 whichever
	 * is larger. Texture u runs from 1/64 to 11/64, and v takes slice idx of 16 between 1/32 and
	 * 17/32, so idx 2 gives v 0.09375 to 0.125.
	 */
	private static void addSideQuadLeft(BufferBuilder bufferBuilder, Matrix4f v1, Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float x2;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
			x2 = v21;
		} else {
			x1 = v21;
			x2 = v11;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
			Matrix4f matrix4f1 = v1;
			v1 = v2;
			v2 = matrix4f1;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.015625F;
		float tx2 = 0.171875F;
		
		float ty0 = 0.03125F;
		float tyStep = (0.53125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v2, x2, y1, v13).tex(tx2, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v13).tex(tx1, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y2, v23).tex(tx1, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x2, y2, v23).tex(tx2, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
	}
	
	/**
	 * Sorts like addSideQuadLeft, but here v12 ends up on v2 and v22 on v1. Texture u runs 12/64
	 * to 22/64 with the same v slices.
	 */
	private static void addSideQuadRight(BufferBuilder bufferBuilder, Matrix4f v1, Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float x2;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
			x2 = v21;
		} else {
			x1 = v21;
			x2 = v11;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
			Matrix4f matrix4f1 = v1;
			v1 = v2;
			v2 = matrix4f1;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.1875F;
		float tx2 = 0.34375F;
		
		float ty0 = 0.03125F;
		float tyStep = (0.53125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v2, x2, y2, v13).tex(tx2, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y2, v13).tex(tx1, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y1, v23).tex(tx1, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x2, y1, v23).tex(tx2, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
	}
	
	/**
	 * Draws only the smaller-x plane between z v13 and v23, with the higher y on v1 and the lower
	 * y on v2 and no matrix swap; its u strip is 0 to 1/64.
	 */
	private static void addSideQuadBack(BufferBuilder bufferBuilder, final Matrix4f v1, final Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float x2;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
			x2 = v21;
		} else {
			x1 = v21;
			x2 = v11;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.0F;
		float tx2 = 0.015625F;
		
		float ty0 = 0.03125F;
		float tyStep = (0.53125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v1, x1, y2, v13).tex(tx2, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y2, v23).tex(tx1, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v23).tex(tx1, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v13).tex(tx2, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
	}
	
	/**
	 * Like addSideQuadBack, but with the z order of its vertices reversed and u from 11/64 to
	 * 12/64; only the smaller x is used.
	 */
	private static void addSideQuadFront(BufferBuilder bufferBuilder, final Matrix4f v1, final Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
		} else {
			x1 = v21;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.171875F;
		float tx2 = 0.1875F;
		
		float ty0 = 0.03125F;
		float tyStep = (0.53125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v1, x1, y2, v23).tex(tx1, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y2, v13).tex(tx2, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v13).tex(tx2, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v23).tex(tx1, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
	}
	
	/**
	 * End cap with z v13 on v1 and v23 on v2; each v step is (1/32) / 16, so idx 15 gives v
	 * 0.029296875 to 0.03125, and u runs 11/64 to 21/64.
	 */
	private static void addInnerQuad(BufferBuilder bufferBuilder, final Matrix4f v1, final Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float x2;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
			x2 = v21;
		} else {
			x1 = v21;
			x2 = v11;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.171875F;
		float tx2 = 0.328125F;
		
		float ty0 = 0.0F;
		float tyStep = (0.03125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v2, x2, y1, v23).tex(tx2, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v23).tex(tx1, ty1).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y2, v13).tex(tx1, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x2, y2, v13).tex(tx2, ty2).normal(1.0F, 0.0F, 0.0F).endVertex();
	}
	
	// Transforms the local point by the segment matrix and writes it as the vertex position
	private static BufferBuilder addVertex(BufferBuilder bufferBuilder, Matrix4f matrix, float fX, float fY, float fZ) {
		Vector4f2 v = new Vector4f2(fX, fY, fZ, 1.0F);
		v.transform(matrix);
		bufferBuilder.pos(v.getX(), v.getY(), v.getZ());
		return bufferBuilder;
	}
	
	/**
	 * Cap spanning z from v13 to v23 with its normal along +Y; idx 0 takes v 0 to 1/512 and u 1/64
	 * to 11/64.
	 */
	private static void addTopQuad(BufferBuilder bufferBuilder, final Matrix4f v1, final Matrix4f v2, float v11, float v12, float v13, float v21, float v22, float v23, int idx) {
		float x1;
		float x2;
		float y1;
		float y2;
		
		if (v11 < v21) {
			x1 = v11;
			x2 = v21;
		} else {
			x1 = v21;
			x2 = v11;
		}
		
		if (v12 < v22) {
			y1 = v12;
			y2 = v22;
		} else {
			y1 = v22;
			y2 = v12;
		}
		
		float tx1 = 0.015625F;
		float tx2 = 0.171875F;
		
		float ty0 = 0.0F;
		float tyStep = (0.03125F - ty0) / 16.0F;
		float ty2 = ty0 + tyStep * (idx + 1);
		float ty1 = ty0 + tyStep * idx;
		
		addVertex(bufferBuilder, v2, x2, y1, v13).tex(tx2, ty2).normal(0.0F, 1.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v2, x1, y1, v13).tex(tx1, ty2).normal(0.0F, 1.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x1, y2, v23).tex(tx1, ty1).normal(0.0F, 1.0F, 0.0F).endVertex();
		addVertex(bufferBuilder, v1, x2, y2, v23).tex(tx2, ty1).normal(0.0F, 1.0F, 0.0F).endVertex();
	}
	
}
