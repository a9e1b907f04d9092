package app.channel

import io.flutter.plugin.common.BasicMessageChannel

/** Flutter's message channel as the code names it: its Handler is the channel's message handler. */
interface MessageChannel {
    interface Handler : BasicMessageChannel.MessageHandler<Any?>
}
