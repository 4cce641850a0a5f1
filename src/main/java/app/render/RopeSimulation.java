/*
 * Steps a 2D rope of nodes joined by sticks in a fixed order. Unpinned nodes drop by a gravity
 * step, and any node right of node 0 is moved just left of it. Bends at inner nodes are then
 * limited, sticks are relaxed iterations times, and a final pass sets each stick's nodeB at
 * restLength from nodeA. previous keeps each node's earlier position for lerpX and lerpY, and
 * simulate reads nodes.get(0), so the node list must not be empty.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public class RopeSimulation {
	public List<Node> nodes = new ArrayList<>();
	public List<Stick> sticks = new ArrayList<>();
	
	public float gravity = 20F;
	public int iterations = 30;
	
	private final float angleTolerance = 5F;
	
	public RopeSimulation() {
		
	}
	
	public void simulate() {
		// Each call sets gravity to 10, so each step lowers y by 10 * 0.05 = 0.5.
		this.gravity = 10F;
		
		float delta = 0.05F;
		
		Vector2 gravityVelocity = new Vector2(0, gravity * delta);
		Vector2 temp = new Vector2(0, 0);
		
		// Apply gravity, remembering the previous position for interpolation
		for (Node n : this.nodes) {
			if (!n.pinned) {
				temp.set(n.position);
				n.position.subtract(gravityVelocity);
				n.previous.set(temp);
			}
		}
		
		// Keep every node behind the head node
		Node headNode = this.nodes.get(0);
		for (Node n : this.nodes) {
			if (n != headNode) {
				if (n.position.x - headNode.position.x > 0) {
					n.position.x = headNode.position.x - 0.1F;
				}
			}
		}
		
		// Limit the bend angle at each inner node
		for (int i = this.nodes.size() - 2; i >= 1; --i) {
			double currentAngle = angleAt(this.nodes.get(i).position, this.nodes.get(i - 1).position, this.nodes.get(i + 1).position) * 57.2958;
			
			if (currentAngle > 360) {
				currentAngle -= 360;
			}
			if (currentAngle < -360) {
				currentAngle += 360;
			}
			
			// Dead zone
			double baseAngle = Math.abs(currentAngle);
			
			// Between 175 and 185 degrees nothing changes. Outside that range, node i+1 becomes
			// node i-1 rotated about node i by 176 or 184 degrees; a 90 degree bend, for example,
			// becomes 176, with node i+1 at node i-1's distance from node i.
			if (baseAngle < 180 - this.angleTolerance) {
				this.nodes.get(i + 1).position = this.rotate(this.nodes.get(i).position, this.nodes.get(i - 1).position, currentAngle, 180 - this.angleTolerance + 1);
			}
			
			if (baseAngle > 180 + this.angleTolerance) {
				this.nodes.get(i + 1).position = this.rotate(this.nodes.get(i).position, this.nodes.get(i - 1).position, currentAngle, 180 + this.angleTolerance - 1);
			}
		}
		
		// Apply stick model
		for (int t = 0; t < this.iterations; ++t) {
			// Example: free nodes at (0,0) and (0,-3) with restLength 2 have centre (0,-1.5) and
			// direction (0,1), so they move to (0,-0.5) and (0,-2.5).
			for (int i = this.sticks.size() - 1; i >= 0; i--) {
				Stick s = this.sticks.get(i);
				Vector2 stickCentre = s.nodeA.position.copy().add(s.nodeB.position).divide(2);
				Vector2 stickDir = s.nodeA.position.copy().subtract(s.nodeB.position).normalize();
				
				if (!s.nodeA.pinned) {
					s.nodeA.position = stickCentre.copy().add(stickDir.copy().multiply(s.restLength / 2));
				}
				
				if (!s.nodeB.pinned) {
					s.nodeB.position = stickCentre.copy().subtract(stickDir.copy().multiply(s.restLength / 2));
				}
			}
		}
		// Apply stick model
		for (int i = 0; i < this.sticks.size(); ++i) {
			Stick s = this.sticks.get(i);
			Vector2 stickDir = s.nodeA.position.copy().subtract(s.nodeB.position).normalize();
			
			if (!s.nodeB.pinned) {
				s.nodeB.position = s.nodeA.position.copy().subtract(stickDir.multiply(s.restLength));
			}
		}
		
	}
	
	/**
	 * Rotates point about center by rotateAngle degrees, counterclockwise when currentAngle is at
	 * or above 0 and clockwise below.
	 */
	private Vector2 rotate(Vector2 center, Vector2 point, double currentAngle, double rotateAngle) {
		rotateAngle /= 57.2958;
		
		float dx = point.x - center.x;
		float dy = point.y - center.y;
		
		if (currentAngle < 0) {
			rotateAngle *= -1;
		}
		double currentRotateVec = Math.cos(rotateAngle);
		double currentRotateVec2 = Math.sin(rotateAngle);
		
		return new Vector2((float) (dx * currentRotateVec - dy * currentRotateVec2 + center.x), (float) (dx * currentRotateVec2 + dy * currentRotateVec + center.y));
	}
	
	private double angleAt(Vector2 o, Vector2 a, Vector2 b) {
		return Math.atan2(b.y - o.y, b.x - o.x) - Math.atan2(a.y - o.y, a.x - o.x);
	}
	
	public static class Node {
		public Vector2 position = new Vector2(0, 0);
		public Vector2 previous = new Vector2(0, 0);
		public boolean pinned;
		
		public float lerpX(float delta) {
			return MathHelper.lerp(delta, this.previous.x, this.position.x);
		}
		
		public float lerpY(float delta) {
			return MathHelper.lerp(delta, this.previous.y, this.position.y);
		}
	}
	
	public static class Stick {
		public Node nodeA, nodeB;
		public float restLength;
		
		public Stick(Node nodeA, Node nodeB, float restLength) {
			this.nodeA = nodeA;
			this.nodeB = nodeB;
			this.restLength = restLength;
		}
		
	}
	
	/**
	 * Arithmetic methods change this vector and return it, so callers copy() first to keep the
	 * original.
	 */
	public static class Vector2 {
		
		public float x;
		public float y;
		
		public Vector2(float x, float y) {
			this.x = x;
			this.y = y;
		}
		
		public Vector2 copy() {
			return new Vector2(this.x, this.y);
		}
		
		public void set(Vector2 vector) {
			this.x = vector.x;
			this.y = vector.y;
		}
		
		public Vector2 add(Vector2 vector) {
			this.x += vector.x;
			this.y += vector.y;
			
			return this;
		}
		
		public Vector2 subtract(Vector2 vector) {
			this.x -= vector.x;
			this.y -= vector.y;
			
			return this;
		}
		
		public Vector2 divide(float scalar) {
			this.x /= scalar;
			this.y /= scalar;
			
			return this;
		}
		
		public Vector2 multiply(float scalar) {
			this.x *= scalar;
			this.y *= scalar;
			
			return this;
		}
		
		public Vector2 normalize() {
			float length = (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
			
			// Near-zero vectors become (0,0), so a stick with both nodes on one point moves both
			// onto its centre.
			if (length < 0.0001F) {
				this.x = 0.0F;
				this.y = 0.0F;
			} else {
				this.x /= length;
				this.y /= length;
			}
			
			return this;
		}
		
		@Override
		public String toString() {
			return "Vector2 [x=" + this.x + ", y=" + this.y + "]";
		}
		
		@Override
		public Object clone() throws CloneNotSupportedException {
			return this.copy();
		}
		
	}
	
}
