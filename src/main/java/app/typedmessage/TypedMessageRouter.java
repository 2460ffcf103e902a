package app.typedmessage;

import app.di2.f;

/**
 * Router for the typed message screen. It declares no members of its own.
 */
public class TypedMessageRouter extends b.c.a.l.a<Object> implements f {
}
