package b6;

// Tag of a themed view; its theme engine is not in this project.
public class ThemeTag {
}
