#!/bin/bash
# Unpacks the classes and resources of the AAR dependencies, then runs aapt to make R and the resource package.
set -e
out=target/aar; mkdir -p $out target/classes target/generated-sources/r
res=(); pkgs=()
for f in $PWD/target/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  rm -rf $out/$n; mkdir -p $out/$n; (cd $out/$n && unzip -qo "$f")
  [ -f $out/$n/classes.jar ] && unzip -qo $out/$n/classes.jar -d target/classes -x 'META-INF/*'
  if [ -d $out/$n/res ]; then
    # aapt reads the older <item type="id"> form only
    find $out/$n/res -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S $out/$n/res)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $out/$n/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs+=($p)
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$extra"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=it.hearst.cosmopolitan
P
