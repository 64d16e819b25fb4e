package me.cyvenix.view.dialog;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity$$ViewInjector;

public class DonateMenuDialog$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final DonateMenuDialog target, Object source) {
        // Base bindings run first so inherited fields are set before this class's listeners.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        finder.findRequiredView(source, R.id.taobao_text, "method 'onTaobaoTextClick'").setOnClickListener(new DonateMenuDialog$$ViewInjector$1(target));
        finder.findRequiredView(source, R.id.alipay_text, "method 'onAlipayTextClick'").setOnClickListener(new DonateMenuDialog$$ViewInjector$2(target));
    }

    public static void reset(DonateMenuDialog target) {
        // Nothing else to clear; this class binds click listeners only, no fields.
        BaseActivity$$ViewInjector.reset(target);
    }
}
