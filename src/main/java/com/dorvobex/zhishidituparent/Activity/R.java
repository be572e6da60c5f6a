package com.dorvobex.zhishidituparent.Activity;

public final class R {
}
