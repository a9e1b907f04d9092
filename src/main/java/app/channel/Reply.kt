package app.channel

import io.flutter.plugin.common.BasicMessageChannel

/** The answer to one message on a channel. */
typealias Reply = BasicMessageChannel.Reply<Any?>
