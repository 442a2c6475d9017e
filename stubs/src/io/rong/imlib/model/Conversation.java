package io.rong.imlib.model;

/**
 * Stand-in for the RongCloud IM SDK (not served by any registry): a conversation of the list, with
 * whom and under which title.
 */
public class Conversation {

    private final String targetId;
    private final String conversationTitle;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
