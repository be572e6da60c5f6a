/*
 * Declares no attribute IDs, so any reference to an attribute constant fails to compile.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$attr {
}
