#!/bin/sh
# Run by the pom: fetches android.lock, unpacks it into target/classes and makes R with aapt.
set -e; mkdir -p target/gen; cd target
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>l</groupId><artifactId>l</artifactId><version>1</version><dependencies>'
sed 's#\(.*\):\(.*\):\(.*\):\(.*\)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>\4</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#' ../android.lock
echo '</dependencies></project>'; } > lock.xml
mvn -q -B -f lock.xml dependency:copy-dependencies -DoutputDirectory=lib
cd lib
for a in *.aar; do unzip -qo $a -d ${a%.aar}; done
for j in *.jar */classes.jar; do unzip -qo $j -d ../classes; done
sed -i 's/<id /<item type="id" /g;/android:lStar/d' */res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $(printf -- '-S %s ' */res) \
 -I /usr/share/android-framework-res/framework-res.apk -F ../app.apk -J ../gen \
 --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
rm ../gen/com/alnerel/fqab/R.java
javac -nowarn -d ../classes $(find ../gen -name R.java)
