package com.mivorio.dev48329.app49894;

// A queued request for the drawable at a position, with the callback to notify
final class LoadRequest {
	@SuppressWarnings("unused")
	final ImageLoader owner;
	public int position;
	public DrawableCallback callback;

	LoadRequest(ImageLoader owner)
	{
		this.owner = owner;
	}
}
