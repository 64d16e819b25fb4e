// Replacement for xUtils' ViewUtils (not served): annotation-driven view, preference and click binding, written from this app's calls.
package com.lidroid.xutils;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.PreferenceInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks through the handler's class and its superclasses up to the first android.* or java.* one.
 * An id or key that is not found leaves the field, or the click, unbound.
 */
public final class ViewUtils
{
    private ViewUtils()
    {
    }

    /**
     * Binds against the activity's content views.
     */
    public static void inject(Activity activity)
    {
        // This stub never reads a @ContentView annotation on the activity, so the caller must set
        // the content view before calling this; xUtils' ViewUtils calls setContentView for that
        // annotation itself.
        bindViews(activity, activity);
    }

    /**
     * Binds against the views under root.
     */
    public static void inject(Object handler, View root)
    {
        if (root != null)
        {
            bindViews(handler, root);
        }
    }

    /**
     * Fills the @PreferenceInject fields with the preferences of those keys under group.
     */
    public static void inject(Object handler, PreferenceGroup group)
    {
        if (group == null)
        {
            return;
        }
        for (Class<?> type : ownClasses(handler))
        {
            for (Field field : type.getDeclaredFields())
            {
                PreferenceInject inject = field.getAnnotation(PreferenceInject.class);
                Preference preference = inject == null ? null : group.findPreference(inject.value());
                if (preference != null)
                {
                    set(field, handler, preference);
                }
            }
        }
    }

    private static void bindViews(final Object handler, Object source)
    {
        for (Class<?> type : ownClasses(handler))
        {
            for (Field field : type.getDeclaredFields())
            {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                View view = inject == null ? null : find(source, inject.value());
                if (view != null)
                {
                    set(field, handler, view);
                }
            }
            // Only @OnClick and @OnItemClick methods are wired here, and only onto the views with
            // those ids. xUtils' ViewUtils also wires its other event annotations, such as
            // @OnLongClick, which this stub leaves unbound.
            for (final Method method : type.getDeclaredMethods())
            {
                OnClick onClick = method.getAnnotation(OnClick.class);
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onClick != null || onItemClick != null)
                {
                    method.setAccessible(true);
                }
                for (int id : onClick == null ? new int[0] : onClick.value())
                {
                    View view = find(source, id);
                    if (view != null)
                    {
                        view.setOnClickListener(v -> invoke(method, handler, v));
                    }
                }
                for (int id : onItemClick == null ? new int[0] : onItemClick.value())
                {
                    View view = find(source, id);
                    if (view instanceof AdapterView)
                    {
                        ((AdapterView<?>) view).setOnItemClickListener(
                                (parent, item, position, rowId) -> invoke(method, handler, parent, item, position, rowId));
                    }
                }
            }
        }
    }

    private static View find(Object source, int id)
    {
        return source instanceof Activity ? ((Activity) source).findViewById(id) : ((View) source).findViewById(id);
    }

    /**
     * The handler's class and superclasses that belong to the app, most derived first.
     */
    private static List<Class<?>> ownClasses(Object handler)
    {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> type = handler.getClass(); type != null; type = type.getSuperclass())
        {
            if (type.getName().startsWith("android.") || type.getName().startsWith("java."))
            {
                break;
            }
            classes.add(type);
        }
        return classes;
    }

    private static void set(Field field, Object handler, Object value)
    {
        try
        {
            field.setAccessible(true);
            field.set(handler, value);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Method method, Object handler, Object... args)
    {
        try
        {
            method.invoke(handler, args);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
