/*
 * Exposes APIClass.BASE_URL under a second name, CK_BASE_SERVER_URL.
 */
package com.dordazo.webserviceConstant;

import com.dordazo.Utils.APIClass;

public class AppResources {

    /**
     * The API root. Constants.BASE_URL starts from it and Retrofit resolves ApiInterface's relative
     * paths (for example "chat/config") against it.
     */
    public static final String CK_BASE_SERVER_URL = APIClass.BASE_URL;
}
