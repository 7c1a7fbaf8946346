// Stand-in for the RongCloud IM handshake message (a plain stand-in, not the vendor SDK): the
// message sent to the customer service before its chat opens. It carries nothing.
package io.rong.message;

public class HandshakeMessage {
}
