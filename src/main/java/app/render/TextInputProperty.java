package app.render;

public class TextInputProperty extends Property2<TextInputProperty> {
    private final TextField owner;
    private final boolean flag;
    private String text;

    /**
     * With flag set the field takes digits only.
     */
    public TextInputProperty(TextField owner, String name, String text, boolean flag) {
        super(name);
        this.owner = owner;
        this.text = text;
        this.flag = flag;
    }

    public TextField getOwner() {
        return this.owner;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
