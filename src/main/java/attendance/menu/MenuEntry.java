package attendance.menu;

/**
 * One entry of the drawer menu: its title, the screen it opens and its level (1 main, 2 sub).
 */
public class MenuEntry {

    private final String title;
    private final int screenId;
    private final int level;

    public MenuEntry(String title, int screenId, int level) {
        this.title = title;
        this.screenId = screenId;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public int getScreenId() {
        return screenId;
    }
}
