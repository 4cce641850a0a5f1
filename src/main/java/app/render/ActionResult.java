/*
 * Names the three outcomes an action can report: success, pass or fail.
 */
package app.render;

public enum ActionResult {
   SUCCESS,
   PASS,
   FAIL
}
