#!/usr/bin/env python3
"""Build step before compiling: AAR classes onto the class path, library resources rewritten for
Debian's aapt (aapt1), the app's resources compiled with them, R classes written, app sources
copied without the files listed in build/excluded.txt, Robolectric's test config written."""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

target, framework, exclusions = sys.argv[1:4]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = 'com.torravel.tallinnbusstrolltramm'
EXTRA = ['com.torravel.univ', 'com.alrofen.transit.shared', 'com.alrofen.transit.shared.lib', 'com.alrofen.gdpr',
         'com.torravel.purchases', 'com.torravel.weathersubmodule', 'com.torravel.sharingapp']
classes, aars, gen = f'{target}/classes', f'{target}/aars', f'{target}/generated-sources/r'
ANDROID_ALL = glob.glob(os.path.expanduser(
    '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'{cmd[0]} failed:\n{r.stdout}\n{r.stderr}')
    return r.stdout


def inline_aapt_attrs(x, out, base):
    """Moves each <aapt:attr> body to a file of its own, named by an attribute on the parent tag."""
    n = 0
    while True:
        m = re.search(r'<aapt:attr name="([\w:]+)">\s*(<(?:(?!<aapt:attr).)*?)\s*</aapt:attr>', x, re.S)
        if not m:
            return x
        body = m.group(2)
        kind = 'drawable' if re.match(r'<(vector|shape|layer-list|selector|bitmap)', body) else 'animator'
        if 'xmlns:android' not in body.split('>')[0]:
            body = re.sub(r'^<([\w.-]+)', r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', body)
        name = f'{base}_inline_{n}'
        n += 1
        os.makedirs(f'{out}/{kind}', exist_ok=True)
        open(f'{out}/{kind}/{name}.xml', 'w').write(body)
        stack = []
        for t in re.finditer(r'<(/?)([\w:.-]+)[^>]*?(/?)>', x[:m.start()]):
            if t.group(1):
                stack.pop()
            elif not t.group(3):
                stack.append(t)
        p = stack[-1].end() - 1
        x = x[:p] + f' {m.group(1)}="@{kind}/{name}"' + x[p:m.start()] + x[m.end():]


# 1. app sources less the excluded files
excluded = [l.strip() for l in open(exclusions) if l.strip() and not l.startswith('#')]
src = f'{target}/app-src'
shutil.rmtree(src, ignore_errors=True)
for d, _, files in os.walk(f'{root}/src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), f'{root}/src/main/java')
        out = False
        for p in excluded:
            if fnmatch.fnmatch(rel, p.lstrip('!')):
                out = not p.startswith('!')
        if not out:
            os.makedirs(os.path.dirname(f'{src}/{rel}'), exist_ok=True)
            shutil.copy2(os.path.join(d, f), f'{src}/{rel}')

# 2. AAR classes into target/classes, library res folders aside
libres = f'{target}/aar-res'
stamp = f'{classes}/.aars'
if not os.path.exists(stamp):
    shutil.rmtree(libres, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(f'{aars}/*.aar')):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            z.extractall(f'{libres}/{name}', [n for n in z.namelist()
                                              if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    jar = f'{target}/tmp.jar'
                    open(jar, 'wb').write(z.read(n))
                    if 'slidinguppanel' in name:
                        tools = f'{target}/tools'
                        sh('java', '-cp', f'{tools}/asm.jar:{tools}/asm-commons.jar', f'{root}/build/Remap.java',
                           jar, f'{target}/remapped.jar')
                        jar = f'{target}/remapped.jar'
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [m for m in j.namelist()
                                               if not re.match(r'META-INF/(MANIFEST.MF|.*\.(SF|RSA|DSA))$', m)])
    open(stamp, 'w').close()

# 3. library resources rewritten for aapt1
fixed = f'{target}/aar-res-fixed'
if not os.path.exists(f'{fixed}/.done'):
    shutil.rmtree(fixed, ignore_errors=True)
    macros = {}
    for f in glob.glob(f'{libres}/*/res/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[m.group(1)] = m.group(2)
    fractions = set()
    for f in glob.glob(f'{libres}/*/res/values*/*.xml'):
        fractions |= set(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', open(f).read()))
    for lib in sorted(os.listdir(libres)):
        if not os.path.isdir(f'{libres}/{lib}/res'):
            continue
        for d in os.listdir(f'{libres}/{lib}/res'):
            v = re.search(r'-v(\d+)', d)
            if v and int(v.group(1)) >= 30:
                continue
            for f in os.listdir(f'{libres}/{lib}/res/{d}'):
                out = f'{fixed}/{lib}/{d}/{f}'
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = open(f'{libres}/{lib}/res/{d}/{f}', 'rb').read()
                if not f.endswith('.xml'):
                    open(out, 'wb').write(data)
                    continue
                x = data.decode()
                x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', x)
                x = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], x)
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', x)
                x = re.sub(r'@dimen/([\w.]+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), x)
                x = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), x)
                x = re.sub(r'\s*android:lStar="[^"]*"', '', x)
                x = re.sub(r'<item name="android:lStar">[^<]*</item>', '', x)
                x = re.sub(r'<attr name="android:lStar"\s*/>', '', x)
                if d.startswith('layout') or d.startswith('menu'):
                    x = x.replace('"@id/', '"@+id/')
                x = inline_aapt_attrs(x, f'{fixed}/{lib}', os.path.splitext(f)[0])
                open(out, 'w').write(x)
    open(f'{fixed}/.done', 'w').close()

# 4. aapt: the app's resources with every library's
manifest = f'{root}/src/main/AndroidManifest.xml'
os.makedirs(gen, exist_ok=True)
os.makedirs(f'{target}/rtxt', exist_ok=True)
dirs = [f'{root}/src/main/res'] + [f'{fixed}/{lib}' for lib in sorted(os.listdir(fixed)) if not lib.startswith('.')]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '23',
       '--target-sdk-version', '34', '-M', manifest, '-I', framework, '--extra-packages', ':'.join(EXTRA),
       '-J', gen, '-F', f'{target}/resources.ap_', '--output-text-symbols', f'{target}/rtxt']
for d in dirs:
    cmd += ['-S', d]
sh(*cmd)

# 5. library R classes from each AAR's R.txt, with the app's ids
ids, attrs = {}, {}
for line in open(f'{target}/rtxt/R.txt'):
    t = line.split(' ', 3)
    if t[0] == 'int' and t[1] != 'styleable':
        ids[(t[1], t[2])] = t[3].strip()
        if t[1] == 'attr':
            attrs[t[2]] = int(t[3], 16)
for m in re.finditer(r'public static final int (\w+) = (\d+);', sh('javap', '-cp', ANDROID_ALL, '-constants', 'android.R$attr')):
    attrs['android:' + m.group(1)] = int(m.group(2))
for lib in sorted(os.listdir(libres)):
    rtxt = f'{libres}/{lib}/R.txt'
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(f'{libres}/{lib}/AndroidManifest.xml').read()).group(1)
    if pkg in EXTRA or pkg == APP:
        continue
    types, styleables = {}, {}
    for line in open(rtxt):
        t = line.split(' ', 3)
        if t[1] == 'styleable':
            if t[0] == 'int[]':
                styleables.setdefault(t[2], [])
            continue
        if (t[1], t[2]) in ids:
            types.setdefault(t[1], []).append(f'public static int {t[2]} = {ids[(t[1], t[2])]};')
    for line in open(rtxt):
        t = line.split(' ', 3)
        if t[1] == 'styleable' and t[0] == 'int':
            for s in sorted(styleables, key=len, reverse=True):
                if t[2].startswith(s + '_'):
                    a = t[2][len(s) + 1:]
                    a = 'android:' + a[8:] if a.startswith('android_') else a
                    styleables[s].append(a)
                    break
    body = []
    for s, names in styleables.items():
        known = sorted({a for a in names if a in attrs}, key=lambda a: attrs[a])
        body.append(f'public static int[] {s} = {{ {", ".join(hex(attrs[a]) for a in known)} }};')
        for i, a in enumerate(known):
            body.append(f'public static int {s}_{a.replace("android:", "android_")} = {i};')
    if body:
        types['styleable'] = body
    out = f'{gen}/{pkg.replace(".", "/")}/R.java'
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as w:
        w.write(f'package {pkg};\npublic final class R {{\n')
        for t, fields in types.items():
            w.write(f'public static final class {t} {{\n' + '\n'.join(fields) + '\n}\n')
        w.write('}\n')

# 6. what Robolectric reads in binary resource mode
cfg = f'{target}/test-classes/com/android/tools'
os.makedirs(cfg, exist_ok=True)
open(f'{cfg}/test_config.properties', 'w').write(
    f'android_merged_manifest={manifest}\nandroid_resource_apk={target}/resources.ap_\nandroid_custom_package={APP}\n')
