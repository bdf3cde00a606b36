/*
 * Adapts a Provider of a Context into a Provider that builds a new SplitInfoProvider on every get
 * call.
 */
package app.splitinstall;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class InfoProviderFactory implements Provider
{
	private final Provider delegate;
	public InfoProviderFactory(Provider delegate)
	{
		this.delegate = delegate;
	}
	@Override
	public final Object get()
	{
		Context context = (Context) this.delegate.get();
		SplitInfoProvider splitInfo = new SplitInfoProvider(context);
		return splitInfo;
	}
}
