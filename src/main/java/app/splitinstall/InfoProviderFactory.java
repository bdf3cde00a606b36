package app.splitinstall;

import android.content.Context;

import core.InstanceProvider;

public final class InfoProviderFactory implements InstanceProvider
{
	private final InstanceProvider delegate;
	public InfoProviderFactory(InstanceProvider delegate)
	{
		this.delegate = delegate;
	}
	@Override
	public final Object get()
	{
		// The delegate must supply a Context, or the cast throws. Each call builds a new provider.
		Context context = (Context) this.delegate.get();
		SplitInfoProvider splitInfo = new SplitInfoProvider(context);
		return splitInfo;
	}
}
