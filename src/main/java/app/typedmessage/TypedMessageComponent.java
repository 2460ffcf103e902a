package app.typedmessage;

import app.di2.f;
import app.di2.j;

public class TypedMessageComponent extends j {
   @Override
   public b.c.a.l.a<? extends f> a() {
      // The double cast widens the router to the bounded wildcard return type.
      return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new TypedMessageRouter();
   }
}
