package app.render;

import java.io.Serializable;

public class Vector3 extends Vector3Base implements Serializable {


    static final long SERIAL_ID = -7031930069184524614L;


    public Vector3() {
        super();
    }


    public Vector3( float valx, float valy, float valz ) {
        super( valx, valy, valz );
    }


    public Vector3( float[] tuple ) {
        super( tuple );
    }


    public Vector3( Vector3 vector3f ) {
        super( vector3f );
    }


    public Vector3( Vector3f3 vector ) {
        super( vector );
    }


    public Vector3( Vector3Base vector ) {
        super( vector );
    }


    public Vector3( Vector3d vector ) {
        super( vector );
    }

    public final float lengthSquared() {
        return (this.x * this.x + this.y * this.y + this.z * this.z);
    }


    public final float length() {
        return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }


    public final void cross( Vector3 v1, Vector3 v2 ) {
        float mx = v1.y * v2.z - v1.z * v2.y;
        float my = v2.x * v1.z - v2.z * v1.x;
        this.z = v1.x * v2.y - v1.y * v2.x;

        this.x = mx;
        this.y = my;
    }


    public final float dot( Vector3 v1 ) {
        return (this.x * v1.x + this.y * v1.y + this.z * v1.z);
    }


    public final void setNormalized( Vector3 v ) {
        final float norm = (float) ( 1 / Math.sqrt( v.x * v.x + v.y * v.y + v.z * v.z ) );
        this.x = v.x * norm;
        this.y = v.y * norm;
        this.z = v.z * norm;
    }

    public final void normalize() {
        final float norm = (float) ( 1 / Math.sqrt( this.x * this.x + this.y * this.y + this.z * this.z ) );
        this.x *= norm;
        this.y *= norm;
        this.z *= norm;
    }


    public final float angleTo( Vector3 v1 ) {
        double vDot = this.dot( v1 ) / ( this.length() * v1.length() );
        if ( vDot < -1.0 ) vDot = -1.0;
        if ( vDot > 1.0 ) vDot = 1.0;
        return ( (float) ( Math.acos( vDot ) ) );
    }
}
