package cn.com.gardetix.data.model.home;

/**
 * EventBus event asking the main screen to show a tab.
 */
public class ShowTabEvent {
    private int from;

    public ShowTabEvent() {
    }

    public ShowTabEvent(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
