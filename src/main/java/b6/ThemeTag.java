package b6;

// A themed view's tag; the theme engine that sets these is not in this project.
public class ThemeTag {
}
