package app.render;

public interface Positionable {
   float getX();

   float getWidth();

   float getHeight();

   void setX(float x);

   void setY(float y);
}
