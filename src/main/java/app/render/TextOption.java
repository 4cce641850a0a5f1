/*
 * Option whose description is its own name and whose value list holds one null entry.
 */
package app.render;

public class TextOption extends GameOption
{
    public TextOption(String name)
    {
        super(name, name, (String)null, new String[] {null}, (String)null, (String)null);
    }
}
