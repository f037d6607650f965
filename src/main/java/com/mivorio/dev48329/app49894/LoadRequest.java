package com.mivorio.dev48329.app49894;

// A queued request for the drawable at a position, with the callback to notify
final class LoadRequest {
	@SuppressWarnings("unused")
	final ImageLoader owner;
	public int position;
	public DrawableCallback callback;

	private LoadRequest(ImageLoader owner)
	{
		this.owner = owner;
	}

	/**
	 * The byte argument only selects this constructor; its value is ignored.
	 */
	LoadRequest(ImageLoader owner, byte unused)
	{
		this(owner);
	}
}
