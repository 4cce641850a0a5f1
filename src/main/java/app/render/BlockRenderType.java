/*
 * Lists the four ways a block can be rendered, from invisible to model.
 */
package app.render;

public enum BlockRenderType {
   INVISIBLE,
   LIQUID,
   ENTITYBLOCK_ANIMATED,
   MODEL
}
