/*
 * Models a chat message as either incoming text or an outgoing emotion; each subclass forwards its
 * isLastInGroup flag to the base lastInGroup field.
 */
package app.chat.message

sealed class Message(@JvmField val lastInGroup: Boolean) {
    data class Incoming(
        @JvmField val text: String,
        val isLastInGroup: Boolean
    ): Message(isLastInGroup)

    data class Outgoing(
        @JvmField val emotion: Emotion,
        val isLastInGroup: Boolean
    ): Message(isLastInGroup) {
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
