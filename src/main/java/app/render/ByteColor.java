/*
 * Holds an RGB colour as three signed bytes and converts it to and from java.awt.Color.
 */
package app.render;

import java.awt.Color;
import java.io.Serializable;

public class ByteColor extends ByteVec3 implements Serializable {
	static final long SERIAL_VERSION = 6632576088353444794L;
	
	public ByteColor(byte r, byte g, byte b) {
		super(r, g, b);
	}
	
	public ByteColor(byte[] val) {
		super(val);
	}
	
	public ByteColor(ByteColor val){
		super(val);
	}
	
	public ByteColor(ByteVec3 val) {
		super(val);
	}
	
	// This lets us make ByteColors out of java.awt.Color values
	public ByteColor (Color color)
	{super((byte)color.getRed(), (byte)color.getGreen(), (byte)color.getBlue());}
	
	public ByteColor() 
	{}
	
	final public void setColor(Color c)
	{
		 red = (byte)c.getRed();
		 green = (byte)c.getGreen();
		 blue = (byte)c.getBlue();
	}
	
	/**
	 * Masking with 0x00ff undoes the sign of the stored bytes: a channel of 200 is kept as -56 and
	 * comes back as 200.
	 */
	final public Color getColor() {
		int r = red & 0x00ff;
		int g = green & 0x00ff;
		int b = blue & 0x00ff;
		return  new Color(r,g,b);
	}
	
	

}
