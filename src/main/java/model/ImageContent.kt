package model

/** An image sent in the chat. */
class ImageContent : MessageContent
