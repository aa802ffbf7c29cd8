package app.dialog;

/**
 * a language entry of the language list, with whether it is selected
 */
public class LanguageItem {

    /**
     * Must match a case label in the locale switch exactly.
     */
    public String name;
    public boolean selected;

    public LanguageItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
