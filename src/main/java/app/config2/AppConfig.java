/*
 * Configuration model read from a JSON string: setData lets the base class parse the string, then
 * parses the same string again into a BundleList that is kept alongside.
 */
package app.config2;

import com.ralsavia.reader.util.JsonModel;

public class AppConfig extends JsonModel {

    private BundleList bundleList;

    public BundleList getBundleList()
    {
        return bundleList;
    }

    public boolean hasBundles() {
        // False before setData has run, since the field starts null, and also when the list is
        // empty.
        return (bundleList!=null && bundleList.getBundles().size()>0);
    }

    @Override
    public AppConfig setData(String data) {
        AppConfig conf = (AppConfig)super.setData(data);
        bundleList = (new BundleList()).setData(data);
        return conf;
    }

}
