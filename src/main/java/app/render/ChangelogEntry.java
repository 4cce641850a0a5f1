/*
 * Holds one changelog line made of a description, a change category and an optional tag, and
 * renders them as text in the order category name, tag, space, description. The tag is attached
 * after construction through a chained setter. Each category constant carries a display name that
 * can be replaced at runtime.
 */
package app.render;

public class ChangelogEntry {

    private final String description;
    private final ChangeType type;
    private String tag;

    public ChangelogEntry(String description, ChangeType type) {
        this.description = description;
        this.type = type;
    }

    public String getDescription() {
        return this.description;
    }

    public ChangeType getType() {
        return this.type;
    }

    /**
     * Returns this so the tag can be chained straight onto the constructor call.
     */
    public ChangelogEntry setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        // A null tag reads as empty, so callers can concatenate without a check.
        return tag == null ? "" : tag;
    }

    // Information and Version entries are shown without the type prefix
    @Override
    public String toString() {
        // There is no separator between name and tag, so Added with tag "X" and description "d"
        // gives the name immediately followed by "X d".
        return ((getType() == ChangeType.Information || getType() == ChangeType.Version) ? "" : type.getName()) + (tag == null ? "" : tag) + " " + description;
    }

    public enum ChangeType {
        Added("Добавлен"),
        Improved("Улучшен"),
        Fixed("Исправлен"),
        Removed("Удален"),
        Recoded("Переписан"),
        Optimized("Оптимизирован"),
        Moved("Перемещен"),
        Version("Версия"),
        Information("Информация"),
        /**
         * Its display name is empty, so its text starts directly with the tag.
         */
        Empty("");

        private String name;

        ChangeType(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        /**
         * This changes the shared enum constant, so the new name applies to every entry of that
         * type.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
