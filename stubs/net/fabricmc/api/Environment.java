package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Fabric loader's marker of side-only code; it changes nothing here. */
@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
