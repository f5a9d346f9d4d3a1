/*
 * A factory whose get() returns the module holder's value field as read at call time, with nothing
 * created or cached.
 */
package com;

public final class ModuleValueFactory implements ProviderFactory {

    public final ModuleHolder module;

    public ModuleValueFactory(ModuleHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.value;
    }
}
