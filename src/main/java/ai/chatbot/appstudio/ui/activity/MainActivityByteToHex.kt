/*
 * Formats one byte as two lowercase hex digits, so -1 becomes "ff".
 */
package ai.chatbot.appstudio.ui.activity

private val MainActivityByteToHex: (Byte) -> CharSequence = { String.format("%02x", it) }
