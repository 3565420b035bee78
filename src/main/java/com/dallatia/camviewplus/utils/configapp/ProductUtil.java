package com.dallatia.camviewplus.utils.configapp;

public class ProductUtil {

    public static AppProduct appConfig;

    public static void initProduct() {
        // Only the first call creates a product. Because the switch value is a fixed literal, it
        // always resolves to BradalorCirrusProduct.
        if (appConfig == null) {
            switch ("com.bradalor.cirrus"){
                case AppPackage.Package_RXCamView:
                    appConfig = new RXCamViewProduct();
                    break;
                case AppPackage.Package_Bradalor_Cirrus:
                    appConfig = new BradalorCirrusProduct();
                    break;
                default:
                    appConfig = new DefaultProduct();
                    break;
            }
        }
    }

}
