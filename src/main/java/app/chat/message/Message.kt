package app.chat.message

/**
 * Subclasses override lastInGroup so it takes part in each data class's equals, hashCode and copy.
 */
internal sealed class Message(open val lastInGroup: Boolean) {
    data class Incoming(
        val text: String,
        override val lastInGroup: Boolean
    ): Message(lastInGroup)

    data class Outgoing(
        val emotion: Emotion,
        override val lastInGroup: Boolean
    ): Message(lastInGroup) {
        enum class Emotion {
            ANGRY,
            CLAP,
            LOVE,
            SMILE,
            MONEY,
            FIRE,
            BAD,
            HUNDRED
        }
    }
}
