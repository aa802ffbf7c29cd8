package app.preferences;

/**
 * the screen that hosts the language list (ChangeLanguageActivity)
 */
public interface LanguageSelectionHost {
}
