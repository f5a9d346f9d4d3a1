// Stand-in for the dependency-injection module that holds a value.
package com;

public final class ModuleHolder {
    public Object value;
}
