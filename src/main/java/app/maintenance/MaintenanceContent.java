package app.maintenance;

public abstract class MaintenanceContent {
    public static final I0.d_2 contentLambda;

    static {
        MaintenanceContentLambda maintenanceContentLambda = MaintenanceContentLambda.INSTANCE;
        // Wraps the shared lambda under a fixed key so that its composition identity stays stable.
        contentLambda = new I0.d_2(maintenanceContentLambda, -1026661199, false);
    }
}
