package app.render;

public class ChatEventParser {
    private final String text;

    public ChatEventParser(String rawMessage) {
        text = rawMessage;
    }

    // First event type whose keyword occurs in the message, or null
    public EventType findEventType() {
        for (EventKind type : EventKind.values()) {
            if (text.contains(type.keyword)) {
                return type.handler;
            }
        }
        return null;
    }

    enum EventKind {
        AIR_DROP(new AirDropType(), "аирдроп"),
        TALISMAN(new TalismanType(), "талисман"),
        SCROOGE(new ScroogeType(), "скрудж");

        final EventType handler;
        final String keyword;

        EventKind(EventType handler, String keyword) {
            this.handler = handler;
            this.keyword = keyword;
        }
    }
}
