package me.dormeza.gkitz.utils.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binds a method to the plugin.yml command of that name; an empty permission lets everyone use it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

    String name();

    String description() default "";

    String permission() default "";
}
