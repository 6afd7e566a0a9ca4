/*
 * Holds five untyped slots whose meaning depends on which constructor filled them. After the
 * five-provider constructor, a() asks the module, resource and data providers for their objects,
 * wraps both loaders through ua.u_2.b, and passes all five to a new o1_2. After the three-argument
 * constructor, the slots hold the components, resolver and delegate, and the two getters read
 * fields of the components. Each path relies on the slot types that its matching constructor
 * stored.
 */
package app.barcode;

public final class AssetPackStateFactory
        implements ua.v_2
{

    public Object moduleProvider;
    public Object moduleLoader;
    public Object resourceProvider;
    public Object resourceLoader;
    public Object dataProvider;

    /**
     * Leaves every slot null, so the slots must be assigned before a() or either getter is called.
     */
    public AssetPackStateFactory() {}

    @Override
    public Object a() {
        Object module = ((ua.v_2) moduleProvider).a();
        ua.s_2 lazyModule = ua.u_2.b((ua.v_2) moduleLoader);
        Object resource = ((ua.v_2) resourceProvider).a();
        ua.s_2 lazyResource = ua.u_2.b((ua.v_2) resourceLoader);
        Object data = ((ua.v_2) dataProvider).a();
        return new com.google.android.play.core.assetpacks.o1_2(
                (com.google.android.play.core.assetpacks.u_2) module, lazyModule,
                (com.google.android.play.core.assetpacks.w0_2) resource, lazyResource,
                (com.google.android.play.core.assetpacks.p0_2) data);
    }

    public eg.c0_2 getTypeQualifiers() {
        // Valid only after the three-argument constructor, which stores a pg.c_2 in this slot.
        pg.c_2 components = (pg.c_2) moduleProvider;

        eg.c0_2 typeQualifiers = components.o;

        return typeQualifiers;
    }

    public sh.l_2 getLanguageSettings() {
        pg.c_2 components = (pg.c_2) moduleProvider;

        sh.l_2 languageSettings = components.a;

        return languageSettings;
    }

    public AssetPackStateFactory(
            ua.v_2 moduleProvider,
            ua.t_2 moduleLoader,
            ua.v_2 resourceProvider2,
            ua.v_2 resourceLoader2,
            ua.v_2 dataProvider2) {
        this.moduleProvider = moduleProvider;
        this.moduleLoader = moduleLoader;
        this.resourceProvider = resourceProvider2;
        this.resourceLoader = resourceLoader2;
        this.dataProvider = dataProvider2;
    }

    public AssetPackStateFactory(
            pg.c_2 components,
            pg.j_2 typeParameterResolver,
            df.e_2 delegateForDefaultTypeQualifiers) {
        // Each argument goes to pf.j_2.f with its own name before any slot is written.
        pf.j_2.f("components", components);
        pf.j_2.f("typeParameterResolver", typeParameterResolver);
        pf.j_2.f("delegateForDefaultTypeQualifiers",
                delegateForDefaultTypeQualifiers);
        this.moduleProvider = components;
        this.moduleLoader = typeParameterResolver;
        this.resourceProvider = delegateForDefaultTypeQualifiers;
        // Both resource slots hold the same delegate object.
        this.resourceLoader = delegateForDefaultTypeQualifiers;
        // rg.d_2 receives this instance only after the other four slots are set, so it sees them
        // filled.
        this.dataProvider = new rg.d_2(this, typeParameterResolver);
    }
}
