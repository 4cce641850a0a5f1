/*
 * Option with no values, used as a named screen entry. Its title and comment come from screen.*
 * translation keys, and the comment lookup receives null as its second argument.
 */
package app.render;

public class ScreenOption extends GameOption
{
    public ScreenOption(String name)
    {
        super(name, (String)null, (String)null, new String[0], (String)null, (String)null);
    }

    @Override
    public String getTitle()
    {
        return Lang.translate("screen." + this.getName(), this.getName());
    }

    @Override
    public String getComment()
    {
        return Lang.translate("screen." + this.getName() + ".comment", (String)null);
    }
}
