/*
 * Base for an option whose current string value is chosen from a fixed list of allowed values,
 * alongside a default, a description and optional path tags. The value moves through the list by
 * trySetValue, nextValue, previousValue or a slider position, and each of these locates the
 * current entry with the linear indexOfValue search. resetValue restores the default, and
 * isChanged compares the value against it. Display text comes from Lang.translate with keys built
 * from the option name, and several hook methods return fixed defaults that subclasses may
 * override.
 */
package app.render;

import java.util.Arrays;
import java.util.List;

public abstract class GameOption
{
    private String name = null;
    private String description = null;
    private String value = null;
    private String[] values = null;
    private String defaultValue = null;
    private String[] paths = null;
    private boolean visible = true;
    private boolean enabled = true;
    public static final String COLOR_GREEN = "§a";
    public static final String COLOR_RED = "§c";
    public static final String COLOR_BLUE = "§9";

    public GameOption(String name, String description, String value, String[] values, String defaultValue, String path)
    {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.defaultValue = defaultValue;

        // A null path leaves paths null, so getPaths can return null until addPaths runs.
        if (path != null)
        {
            this.paths = new String[] {path};
        }
    }

    public String getName()
    {
        return this.name;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getComment()
    {
        // Normalizes the description through GlCapabilities, strips "//" from it and passes the
        // result as the second argument of the lookup for the key option.<name>.comment.
        String s = TextUtil.strip(GlCapabilities.normalize(this.description), "//");
        return Lang.translate("option." + this.getName() + ".comment", s);
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getValue()
    {
        return this.value;
    }

    public boolean trySetValue(String value)
    {
        // Only values already in the list are accepted; otherwise the current value stays and
        // false is returned.
        if (indexOfValue(value, this.values) < 0)
        {
            return false;
        }
        else
        {
            this.value = value;
            return true;
        }
    }

    public String getDefaultValue()
    {
        return this.defaultValue;
    }

    public void resetValue()
    {
        // No check against the value list is made here, so whatever default was given is stored as
        // is.
        this.value = this.defaultValue;
    }

    public void nextValue()
    {
        int i = indexOfValue(this.value, this.values);

        // If the current value is not in the list, nothing changes. With values {a, b, c} and
        // value c, index 2 becomes (2 + 1) % 3 = 0, giving a.
        if (i >= 0)
        {
            int j = (i + 1) % this.values.length;
            this.value = this.values[j];
        }
    }

    public void previousValue()
    {
        int i = indexOfValue(this.value, this.values);

        if (i >= 0)
        {
            // Adding the length keeps the index non-negative before the modulo: from a, (0 - 1 +
            // 3) % 3 = 2, giving c.
            int j = (i - 1 + this.values.length) % this.values.length;
            this.value = this.values[j];
        }
    }

    /**
     * Linear search by equals that returns the first matching index or -1; with duplicate entries
     * the first one wins.
     */
    private static int indexOfValue(String value, String[] values)
    {
        for (int i = 0; i < values.length; ++i)
        {
            String s = values[i];

            if (s.equals(value))
            {
                return i;
            }
        }

        return -1;
    }

    public String[] getPaths()
    {
        return this.paths;
    }

    public void addPaths(String[] newPaths)
    {
        // Starts from an empty array so the duplicate check and the append both work when no path
        // was given.
        if (this.paths == null)
        {
            this.paths = new String[0];
        }

        // Each new path is appended only if it was not among the paths held when the method
        // started.
        List list = Arrays.asList(this.paths);

        for (int i = 0; i < newPaths.length; ++i)
        {
            String s = newPaths[i];

            if (!list.contains(s))
            {
                this.paths = (String[])((String[])GlCapabilities.addToArray(this.paths, s));
            }
        }
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isChanged()
    {
        return !GlCapabilities.isEqual(this.value, this.defaultValue);
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isValidValue(String value)
    {
        return indexOfValue(value, this.values) >= 0;
    }

    public String getTitle()
    {
        return Lang.translate("option." + this.name, this.name);
    }

    public String getValueTitle(String value)
    {
        return Lang.translate("value." + this.name + "." + value, value);
    }

    /**
     * The hooks from here to getIcon return fixed defaults; subclasses may override them to supply
     * per-value comments, exclusions, locks, extra info or an icon.
     */
    public String getValueComment(String value)
    {
        return "";
    }

    public boolean isValueExcluded(String value)
    {
        return false;
    }

    public boolean hasExtraInfo()
    {
        return false;
    }

    public boolean isValueLocked(String value)
    {
        return false;
    }

    public String getIcon()
    {
        return null;
    }

    public String[] getValues()
    {
        // Returns a copy so callers cannot alter the option's own array.
        return (String[])this.values.clone();
    }

    public float getSliderPosition()
    {
        // With zero or one value there is no range to place a slider on, so the position is 0.
        if (this.values.length <= 1)
        {
            return 0.0F;
        }
        else
        {
            int i = indexOfValue(this.value, this.values);

            if (i < 0)
            {
                return 0.0F;
            }
            else
            {
                // Maps the index onto 0..1: with four values, index 2 gives 2 / 3, about 0.667.
                float f = 1.0F * (float)i / ((float)this.values.length - 1.0F);
                return f;
            }
        }
    }

    public void setSliderPosition(float position)
    {
        // With one value or none, the value is left unchanged.
        if (this.values.length > 1)
        {
            // Clamps first so the rounded index stays within 0 to length - 1; with four values,
            // 0.4 gives round(1.2) = 1.
            position = GlCapabilities.clamp(position, 0.0F, 1.0F);
            int i = Math.round(position * (float)(this.values.length - 1));
            this.value = this.values[i];
        }
    }

    @Override
    public String toString()
    {
        return this.name + ", value: " + this.value + ", valueDefault: " + this.defaultValue + ", paths: " + GlCapabilities.arrayToString(this.paths);
    }
}
