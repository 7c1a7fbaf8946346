// Stand-in for the RongCloud IM client types (a plain stand-in, not the vendor SDK): the
// conversation type and callbacks the app's chat calls use.
package io.rong.imlib;

public class RongIMClient {

	public enum ConversationType {
		/**
		 * Only customer service is defined here; the SDK's enum also has PRIVATE, GROUP and other
		 * types.
		 */
		CUSTOMER_SERVICE
	}

	/** Told how a connect with a token ended. */
	public static abstract class ConnectCallback {
		public enum ErrorCode {
			TOKEN_INCORRECT
		}

		public abstract void onSuccess(String userId);

		public abstract void onError(ErrorCode errorCode);
	}

	/** Told how sending one message ended. */
	public static abstract class SendMessageCallback {
		public enum ErrorCode {
			NOT_CONNECTED
		}

		public abstract void onSuccess(int messageId);

		public abstract void onError(int messageId, ErrorCode errorCode);

		public abstract void onProgress(int messageId, int progress);
	}

	/** Told when the connection to the chat service changes. */
	public interface ConnectionStatusListener {
		enum ConnectionStatus {
			CONNECTED, DISCONNECTED
		}

		void onChanged(ConnectionStatus status);
	}
}
